// Stand-in for the old ad SDK's com.google.ads.Ad, which no package registry serves: something that
// shows adverts.
package com.google.ads;

public interface Ad {
}
