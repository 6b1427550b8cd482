package com.ellavex.NetAppsServer276979.Activities;

/**
 * The screen of Events modules.
 */
public class EventsActivity extends ModuleActivity
{
}
