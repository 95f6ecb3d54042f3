/*
 * A Function0 whose int index, fixed at construction, picks one value to build on each invoke:
 * serializers for four destinations, Unit, TRUE, two fixed lists of stamp settings, a config
 * object, map options, a Screen state or a default model. Each call builds a new object, except
 * where a constant such as Unit or TRUE is returned.
 */
package com.pridatra.gpscamera.ui.activity.nav;

import compose.ComposerHelpersKt;

import config.ConfigFactory;
import config.ConfigHolder;

import core.Callback;

import com.google.android.gms.maps.GoogleMapOptions;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import model.DefaultModel;

import stamp.StampSetting;

import app.ui.Screen;

public final class NavProvider implements Function0 {

    /**
     * Chooses the branch in invoke; 16 and every higher or negative value fall through to the
     * DefaultModel case.
     */
    public final int index;

    public NavProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                return Dest.Splash.buildSerializer();
            case 1:
                return Dest.SplashHigh.buildSerializer();
            case 2:
                return Dest.Subscription.buildSerializer();
            case 3:
                return Dest.Template.buildSerializer();
            case 4:
                // Indexes 4 to 9 all produce Unit, so those callers only need the call itself and
                // not a value.
                return unit;
            case 5:
                return unit;
            case 6:
                return unit;
            case 7:
                return unit;
            case 8:
                return unit;
            case 9:
                return unit;
            case 10:
                return Boolean.TRUE;
            case 11:
                // Seven settings, in the order that the list keeps.
                return CollectionsKt.listOf(new StampSetting[]{StampSetting.StampName, StampSetting.DateFormat, StampSetting.Location, StampSetting.Compass, StampSetting.Coordinate, StampSetting.Altitude, StampSetting.Map});
            case 12:
                // Three display settings, a separate group from the seven in case 11.
                return CollectionsKt.listOf(new StampSetting[]{StampSetting.FontColor, StampSetting.Background, StampSetting.Alignment});
            case 13: {
                // reading the static field initializes the holder class first
                Callback callback = ConfigHolder.callback;
                return ConfigFactory.create();
            }
            case 14:
                return new GoogleMapOptions();
            case 15:
                // The state starts at Screen.Home.
                return ComposerHelpersKt.stateOf(Screen.Home);
            default:
                return new DefaultModel();
        }
    }
}
