/*
 * Holds a vote count and vote type as ints, each with a setter; both read 0 until set, so 0 cannot
 * be told apart from an unset value.
 */
package com.valvador.app.bean;

public class DoVote {
    private int voteCount;
    private int voteType;

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }
}
