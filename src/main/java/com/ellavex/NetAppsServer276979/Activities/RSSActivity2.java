package com.ellavex.NetAppsServer276979.Activities;

/**
 * The screen of RSS modules.
 */
public class RSSActivity2 extends ModuleActivity
{
}
