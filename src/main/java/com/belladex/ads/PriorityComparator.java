/*
 * Orders ad units by ascending priority value, so lower numbers come first in the waterfall's
 * groups.
 */
package com.belladex.ads;

import java.util.Comparator;

final class PriorityComparator implements Comparator {

    PriorityComparator(AdWaterfall waterfall) {
    }

    @Override
    public final int compare(Object left, Object right) {
        AdUnit unitA = (AdUnit) left;
        AdUnit unitB = (AdUnit) right;
        return unitA.getPriority() - unitB.getPriority();
    }
}
