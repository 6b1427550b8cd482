/*
 * Read is null until this phone has stored a state; an empty Link means the row opens nothing.
 */
package com.ellavex.NetAppsServer276979.Utilities;

/**
 * One notification from the server, with the state the phone stored for it in Read.
 */
public class UserNotification
{
	public String NotificationID = "";
	public String Message = "";
	public String InsertDate = "";
	public String Link = "";
	public String Read = null;
}
