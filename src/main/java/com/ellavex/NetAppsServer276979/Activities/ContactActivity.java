package com.ellavex.NetAppsServer276979.Activities;

/**
 * The screen of Contact modules.
 */
public class ContactActivity extends ModuleActivity
{
}
