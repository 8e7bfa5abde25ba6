// Stand-in for AMap's AmapNaviParams (com.amap.api.navi, not served by any registry): the route handed
// to the route activity.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.io.Serializable;
import java.util.List;

public class AmapNaviParams implements Serializable {
    private final Poi mStart;
    private final Poi mEnd;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        mStart = start;
        mEnd = end;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    public Poi getStart() {
        return mStart;
    }

    public Poi getEnd() {
        return mEnd;
    }
}
