/*
 * Acts as one of thirty no-argument suppliers, picked by variant. Most variants return a
 * serializer or a newly built interstitial or native ad loader configured with string pairs.
 * Others zero AdCounter.skipCount, tear down the app-open ad manager, return
 * Language.createLanguages(), or do nothing and return Unit. Each factory call builds a new
 * object, so a caller that needs one shared instance has to keep the result itself.
 */
package app.nav;

import ads.appopen.AppOpenManager;
import app.adconfig.AdConfig;
import app.adconfig.LoadState;
import app.ads2.AdCounter;
import app.ads.appopen.AppOpenAdManager;
import app.ads.interstitial.AdManager;
import app.ads.nativead.NativeAdLoader;
import app.startup.StartupTask;
import app.subscription.GraphicsLayerLambda;
import com.pridatra.gpscamera.domain.model.Language;
import com.pridatra.gpscamera.domain.model.file.FileStyle;
import com.pridatra.gpscamera.ui.activity.MainActivity;
import com.pridatra.gpscamera.ui.activity.nav.Dest;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import xc.AdStateFlow;

public final class SetupSupplier implements Function0 {
    // Selects which supplier this shared lambda acts as.
    public final int variant;

    public SetupSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PermissionType.Companion.serializer();
            case 1:
                // Interstitial manager whose second argument is SetupSupplier(5), a supplier that
                // zeroes AdCounter.skipCount when invoked.
                return new AdManager(new Pair[]{TuplesKt.to("aW50ZXJfc3BsYXNoX2hpZ2g=", "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzQwNzc5NDI1MDg=")}, new SetupSupplier(5), null, 26);
            case 2:
                return new NativeAdLoader(new Pair[]{TuplesKt.to("bmF0aXZlX3Blcl9ob21l", "Y2ZmRXIdXWA5Zs61JsG0DMH2CXRlGfx1Skl8Crg7WLZ7AkE8IkT=")});
            case 3:
                return new NativeAdLoader(new Pair[]{TuplesKt.to("bmF0aXZlX2hvbWU=", "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzE2NDMzNTA4NTA=")});
            case 4:
                // Variants 4 and 5 do the same reset; they are the callbacks handed to the
                // managers built by variants 8 and 1.
                AdCounter.skipCount = 0;
                return Unit.INSTANCE;
            case 5:
                AdCounter.skipCount = 0;
                return Unit.INSTANCE;
            case 6:
                return new NativeAdLoader(new Pair[]{TuplesKt.to("bmF0aXZlX2N1c3RvbQ==", "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzYxNTUzNzMxMzg=")});
            case 7:
                return new NativeAdLoader(new Pair[]{TuplesKt.to("bmF0aXZlX2V4aXQ=", "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzUxMzQ0MDQ2OTY=")});
            case 8:
                return new AdManager(new Pair[]{TuplesKt.to("aW50ZXJfc3BsYXNo", "Y2AwXWQuTVP5Kd05DrS4UHA4JDVfMay8Vfb8Aor9HMK0RWPxFQQ=")}, new SetupSupplier(4), null, 26);
            case 9:
                // Variants 9 and 10 pass StartupTask and GraphicsLayerLambda instances instead of
                // a reset supplier, with a different last argument than variants 1 and 8.
                return new AdManager(new Pair[]{TuplesKt.to("aW50ZXJfaW5hcHA=", "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzMzNDAzNzIwNjA=")}, new StartupTask(9), new GraphicsLayerLambda(9), 10);
            case 10:
                return new AdManager(new Pair[]{TuplesKt.to("aW50ZXJfaW5hcHBfaGlnaA==", "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzQ0NTU5OTI2NjU=")}, new StartupTask(8), new GraphicsLayerLambda(8), 10);
            case 11:
                // Variants 11 to 14 give the loader two pairs each, where the other native
                // variants give one.
                return new NativeAdLoader(new Pair[]{TuplesKt.to("bmF0aXZlX2xhbmdfaGlnaA==", "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzQxNDg2MjYwODE="), TuplesKt.to("bmF0aXZlX2xhbmc=", "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzY0NDc0ODYzNjg=")});
            case 12:
                return new NativeAdLoader(new Pair[]{TuplesKt.to("bmF0aXZlX2xhbmdfYWx0X2hpZ2g=", "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzgxNTE3NTE1OTI="), TuplesKt.to("bmF0aXZlX2xhbmdfYWx0", "Y2VmMQHdPGD4Lp15NnO2UOT6CSUzBcj8Ywt9GfVaSWQoAXkaHFi=")});
            case 13:
                return new NativeAdLoader(new Pair[]{TuplesKt.to("bmF0aXZlX2Z1bGxzY3JfaGlnaA==", "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzM3Mzc4NjM4NjI="), TuplesKt.to("bmF0aXZlX2Z1bGxzY3I=", "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzQyMTI1MDY1ODI=")});
            case 14:
                return new NativeAdLoader(new Pair[]{TuplesKt.to("bmF0aXZlX2Z1bGxzY3JfMl9oaWdo", "Y2ZwAAIiSVY3Bp89JpS2QVH1MYRxCby7Icm8Qrk3YdGoEYEqJIU="), TuplesKt.to("bmF0aXZlX2Z1bGxzY3JfMg==", "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzM3MzMxMDM3ODg=")});
            case 15:
                // Variants 15, 17, 18 and 20 have no effect and only return Unit.
                return Unit.INSTANCE;
            case 16:
                return Language.createLanguages();
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return FileStyle.createSerializer();
            case 20:
                return Unit.INSTANCE;
            case 21: {
                int flag = MainActivity.DEFAULT_FLAG;
                AppOpenManager instance = AppOpenManager.Companion.getInstance();
                AppOpenAdManager manager = (AppOpenAdManager) com.facebook.appevents.n_2.y().appOpenAdManager.getValue();
                // The manager is released before its ad reference is cleared. Then state.l
                // receives null and LoadState.NONE, and AdConfig.isShowingAd is set to false last.
                manager.release();
                manager.ad = null;
                AdStateFlow state = manager.state;
                LoadState loadState = LoadState.NONE;
                state.l(null, loadState);
                AdConfig.isShowingAd = false;
                return Unit.INSTANCE;
            }
            case 22:
                return Dest.Camera.buildSerializer();
            case 23:
                return Dest.Custom.buildSerializer();
            case 24:
                return Dest.Home.buildSerializer();
            case 25:
                return Dest.Language.buildSerializer();
            case 26:
                return Dest.LanguageSetting.buildSerializer();
            case 27:
                return Dest.Onboard.buildSerializer();
            case 28:
                return Dest.Permission.buildSerializer();
            // Any variant from 29 up, or a negative one, returns the ProScreen serializer.
            default:
                return Dest.ProScreen.buildSerializer();
        }
    }
}
