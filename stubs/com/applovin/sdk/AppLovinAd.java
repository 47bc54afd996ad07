/*
 * Stand-in for the AppLovin SDK (there is no ad network here): called members only.
 */
package com.applovin.sdk;

public interface AppLovinAd {
}
