/*
 * Stand-in for the ad SDK, which no registry serves here: a generic ad request, and the reason
 * that none came.
 */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}
}
