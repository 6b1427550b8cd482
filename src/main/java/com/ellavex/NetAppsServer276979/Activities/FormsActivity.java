package com.ellavex.NetAppsServer276979.Activities;

/**
 * The screen of Forms modules.
 */
public class FormsActivity extends ModuleActivity
{
}
