package com.ellavex.NetAppsServer276979.Activities;

/**
 * The screen of Media2Column modules.
 */
public class Media2ColumnActivity extends ModuleActivity
{
}
