package com.ixnoto.ads;

public final class R {
    public static final class attr {
        public static final int adSize=2130772070;
        public static final int adSizes=2130772071;
        public static final int adUnitId=2130772072;
    }
    public static final class integer {
        public static final int google_play_services_version=2131165235;
    }
    public static final class string {
    	
        public static final int ApplovinSDKKey = 2131034308;
        public static final int admob_app_id = 2131034313;
        public static final int admob_banner_Banner = 2131034314;
        public static final int admob_interstitial_1 = 2131034315;
        public static final int admob_interstitial_2 = 2131034316;
        public static final int app_name = 2131034317;
        public static final int common_google_play_services_unknown_issue = 2131034125;
        public static final int s1 = 2131034126;
        public static final int s2 = 2131034127;
        public static final int s3 = 2131034128;
        public static final int s4 = 2131034129;
        public static final int s5 = 2131034130;
        public static final int s6 = 2131034131;
        public static final int s7 = 2131034132;
        
    }
    public static final class style {
    	
        /** Color Theme
     */
        public static final int Theme_IAPTheme=2131230967;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {2130772070, 2130772071, 2130772072};
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
    }
}
