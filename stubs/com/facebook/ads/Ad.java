/*
 * Stand-in for Meta Audience Network's Ad (audience-network-sdk; the ad network is not on this
 * machine): any ad unit.
 */
package com.facebook.ads;

public interface Ad {
}
