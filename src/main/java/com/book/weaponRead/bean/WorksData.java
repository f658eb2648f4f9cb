/*
 * A CommPageData subclass for ranking data: vote and people totals, three WorksBean lists and a
 * single WorksBean for the user's own ranking.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class WorksData extends CommPageData{
    private List<WorksBean> rankingList;//	通讯录
    /**
     * Both totals are ints that default to 0. Only totalPeopleNum has a setter.
     */
    private int totalVoteNum;//	总票数
    private int totalPeopleNum;//	总人数
    private List<WorksBean> totalRanking;//	总排行
    /**
     * A single entry rather than a list; it stays null until it is set.
     */
    private WorksBean myRanking;//	我的排名
    /**
     * list is separate from rankingList and totalRanking. All three are WorksBean lists with their
     * own accessors, and rankingList has no setter.
     */
    private List<WorksBean> list;
    public List<WorksBean> getRankingList() {
        return rankingList;
    }

    public int getTotalVoteNum() {
        return totalVoteNum;
    }

    public int getTotalPeopleNum() {
        return totalPeopleNum;
    }

    public void setTotalPeopleNum(int totalPeopleNum) {
        this.totalPeopleNum = totalPeopleNum;
    }

    public void setTotalRanking(List<WorksBean> totalRanking) {
        this.totalRanking = totalRanking;
    }

    public List<WorksBean> getTotalRanking() {
        return totalRanking;
    }

    public WorksBean getMyRanking() {
        return myRanking;
    }

    public void setMyRanking(WorksBean myRanking) {
        this.myRanking = myRanking;
    }

    public List<WorksBean> getList() {
        return list;
    }

    public void setList(List<WorksBean> list) {
        this.list = list;
    }
}
