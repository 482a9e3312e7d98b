// Stand-in for Facebook Audience Network's Ad (ad services are not rebuilt).
package com.facebook.ads;

/**
 * Declares no methods in this stub, unlike the SDK's Ad, which declares destroy and
 * getPlacementId.
 */
public interface Ad {
}
