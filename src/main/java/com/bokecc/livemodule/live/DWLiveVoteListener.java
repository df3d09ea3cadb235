package com.bokecc.livemodule.live;

import org.json.JSONObject;

/**
 * 推送投票监听器
 */

public interface DWLiveVoteListener {

    /**
     * 投票开始
     *
     * @param voteId   投票Id
     * @param voteType 投票类型
     */
    public void onVoteStart(int voteId, int voteType);

    /**
     * 投票结果
     *
     * @param voteResult 投票结果
     */
    public void onVoteResult(JSONObject voteResult);

    /**
     * 投票结束
     */
    public void onVoteStop();
}
