/*
 * Stand-in for the app's content server, which can't be had here. It serves the files of its data
 * folder (the app's settings, modules, notifications, ad settings, each module's items under
 * module/, images and pages), writing the address it was reached at where a JSON file says
 * ${host}, and it records each app launch posted to /AppLaunch (a GET there says how many).
 * Run: java stubs/ContentServer.java [port, 8276] [data folder, stubs/data]
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

public class ContentServer
{
	private final HttpServer server;
	private final AtomicInteger launches = new AtomicInteger();

	public ContentServer(int port, Path data) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath().substring(1);
			Path file = data.resolve(path);
			byte[] body = new byte[0];
			int status = 200;
			if(path.equals("AppLaunch"))
			{
				if(exchange.getRequestMethod().equals("POST"))
					launches.incrementAndGet();
				body = String.valueOf(launches.get()).getBytes(StandardCharsets.UTF_8);
			}
			else if(Files.isRegularFile(file))
			{
				body = Files.readAllBytes(file);
				if(path.endsWith(".json"))
					body = new String(body, StandardCharsets.UTF_8)
							.replace("${host}", "http://" + exchange.getRequestHeaders().getFirst("Host"))
							.getBytes(StandardCharsets.UTF_8);
			}
			else
				status = 404;
			exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	public int getPort()
	{
		return server.getAddress().getPort();
	}

	public int getLaunches()
	{
		return launches.get();
	}

	public void stop()
	{
		server.stop(0);
	}

	public static void main(String[] args) throws IOException
	{
		ContentServer server = new ContentServer(args.length > 0 ? Integer.parseInt(args[0]) : 8276,
				Paths.get(args.length > 1 ? args[1] : "stubs/data"));
		System.out.println("Content server at http://localhost:" + server.getPort() + "/");
	}
}
