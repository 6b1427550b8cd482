package com.ellavex.NetAppsServer276979.Activities;

/**
 * The screen of Coupon modules.
 */
public class CouponActivity extends ModuleActivity
{
}
