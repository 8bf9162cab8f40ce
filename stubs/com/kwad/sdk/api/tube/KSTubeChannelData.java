package com.kwad.sdk.api.tube;

/**
 * Stand-in for the content SDK's drama channel data. The stand-in shows no channel tabs, so it
 * makes none of these.
 */
public class KSTubeChannelData {
}
