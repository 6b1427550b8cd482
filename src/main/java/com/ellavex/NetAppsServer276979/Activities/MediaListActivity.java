package com.ellavex.NetAppsServer276979.Activities;

/**
 * The screen of MediaList modules.
 */
public class MediaListActivity extends ModuleActivity
{
}
