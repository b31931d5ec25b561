// Stand-in for the Lobi SDK's ranking screen: it logs the rankings that it holds.
package com.kayac.lobi.sdk.ranking;

import android.util.Log;

public class LobiRanking {
    public static void presentRanking() {
        Log.d("LobiRanking", "rankings: " + LobiRankingAPI.sScores);
    }
}
