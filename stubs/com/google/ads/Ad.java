/*
 * Stand-in for the ad SDK, which no registry serves here: the ad that a listener is told about.
 * No ad service is reached.
 */
package com.google.ads;

public interface Ad {
}
