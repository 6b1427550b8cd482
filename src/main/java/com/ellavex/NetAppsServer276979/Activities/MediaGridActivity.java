package com.ellavex.NetAppsServer276979.Activities;

/**
 * The screen of MediaGrid modules.
 */
public class MediaGridActivity extends ModuleActivity
{
}
