package com.ellavex.NetAppsServer276979.Activities;

/**
 * The screen of SocialLinks modules.
 */
public class SocialLinksActivity extends ModuleActivity
{
}
