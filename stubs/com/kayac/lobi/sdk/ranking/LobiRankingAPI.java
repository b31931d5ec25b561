// Stand-in for the Lobi SDK's ranking calls: each ranking keeps the player's best score in memory.
package com.kayac.lobi.sdk.ranking;

import com.kayac.lobi.sdk.LobiCoreAPI;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class LobiRankingAPI {
    static final Map<String, Integer> sScores = new TreeMap<>();

    public static void sendRanking(String rankingId, int score, LobiCoreAPI.APICallback callback) {
        sScores.merge(rankingId, score, Math::max);
        callback.onResult(0, new JSONObject());
    }
}
