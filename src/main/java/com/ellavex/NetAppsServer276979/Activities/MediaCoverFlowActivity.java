package com.ellavex.NetAppsServer276979.Activities;

/**
 * The screen of MediaCoverFlow modules.
 */
public class MediaCoverFlowActivity extends ModuleActivity
{
}
