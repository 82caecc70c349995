package com.telbetix.service;

/**
 * The gateway names JA_00_05 through a string constant, not through this enum.
 */
public enum ServiceSpec {
	JA_00_05, // Upload and download share elements on server
	JA_00_55, // Upload and download share elements on server
	JA_00_20,
	JA_00_32,
	JA_00_27, // upload in real time
	JA_00_44; // download in real time
}
