package com.ellavex.NetAppsServer276979.Activities;

/**
 * The screen of Discography modules.
 */
public class DiscographyActivity extends ModuleActivity
{
}
