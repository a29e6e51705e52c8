package com.alrovo.library;

public final class R {

    public static final class attr {
        public static final int layoutManager = 2130968843;
        public static final int reverseLayout = 2130969024;
        public static final int spanCount = 2130969054;
        public static final int stackFromEnd = 2130969116;
        /**
         * 悬停的偏移量
         */
        public static final int stickOffset = 2130969124;
        /**
         * 是否开启导航条悬停功能
         */
        public static final int  isStickNav = 2130968833;
    }


    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166724;
    }

    public static final class styleable {

        /** Attributes that can be used with a StickNavLayout. */
        public static final int[] StickNavLayout = {
                2130968833, 2130969124
        };
        /** Offset of the isStickNav attribute in the {@link #StickNavLayout} array. */
        public static final int StickNavLayout_isStickNav = 0;
        /** Offset of the stickOffset attribute in the {@link #StickNavLayout} array. */
        public static final int StickNavLayout_stickOffset = 1;


        /** Attributes that can be used with a RecyclerView. */
        public static final int[] RecyclerView = {
                16842948, 16842993, 2130968776, 2130968777,
                2130968778, 2130968779, 2130968780, 2130968843,
                2130969024, 2130969054, 2130969116
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
    }

    public static final class id {
        public static final int id_stickynavlayout_indicator = 2131296409;
        public static final int id_stickynavlayout_innerscrollview = 2131296410;
        public static final int id_stickynavlayout_topview = 2131296411;
        public static final int id_stickynavlayout_viewpager = 2131296412;
        public static final int item_touch_helper_previous_elevation = 2131296434;
    }

    public static final class string {
        public static final int app_name = 2131689503;
    }
}
