/*
 * Stand-in for the ad service's request class (the ad SDK is not part of this build).
 * It only keeps the test devices it is given; no ad is ever fetched.
 */
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	final Set<String> testDevices = new HashSet<String>();

	public void addTestDevice(String device) {
		testDevices.add(device);
	}
}
