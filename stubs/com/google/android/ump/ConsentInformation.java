// Stand-in for Google's User Messaging Platform SDK ConsentInformation (com.google.android.ump); see UserMessagingPlatform.
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
