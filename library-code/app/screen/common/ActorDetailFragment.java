// Library code that src/main/java/app/screen/common/ActorDetailFragment.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 2-10

import A3.x_2;
import A3.y_2;
import A3.z_2;

import I3.Q0_2;
import I3.R0_2;
import I3.b1_2;
import I3.q1_2;

// lines 27-30
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzbgk;
import com.google.android.gms.internal.ads.zzbmx;
import com.google.android.gms.internal.ads.zzbsx;

// lines 146-152
            b1_2 content = (b1_2) nativeAd.getMediaContent();
            boolean hasVideo = false;
            try {
                hasVideo = content.a.zzl();
            } catch (RemoteException exception) {
                M3.i.e("", exception);
            }

// lines 154-165
                b1_2 videoContent = (b1_2) nativeAd.getMediaContent();
                x_2 controller = videoContent.b;
                try {
                    zzbgk mediaContent = videoContent.a;
                    if (mediaContent.zzh() != null) {
                        controller.b(mediaContent.zzh());
                    }
                } catch (RemoteException exception) {
                    M3.i.e("Exception occurred while getting video controller", exception);
                }
                // The listener is attached even if passing the media to the controller failed.
                controller.a(new NoOpVideoListener());

// lines 232-246
                A3.e_2 adBuilder = new A3.e_2(context, adUnitId);
                y_2 options = new y_2(0);
                options.a = true;
                z_2 videoOptions = new z_2(options);
                try {
                    adBuilder.b.zzo(new zzbgc(4, false, -1, false, 1, new q1_2(videoOptions), false, 0, 0, false, 0));
                } catch (RemoteException exception) {
                    M3.i.h("Failed to specify native ad options", exception);
                }
                adBuilder.b(new NativeAdLoadedListener(0, this, context));
                adBuilder.c(new AdFailureHandler(this, 0));
                A3.f_2 adLoader = adBuilder.a();
                Q0_2 requestBuilder = new Q0_2();
                requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
                adLoader.a(new R0_2(requestBuilder));
