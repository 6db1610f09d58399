package com.solrilor.provider;

/**
 * Whether a mechanism is available on firmware from the given version on; see
 * <code>FirmwareAutodetect</code>.
 */
record Availability(boolean isAvailable, VersionNumber fromVersion) {
}
