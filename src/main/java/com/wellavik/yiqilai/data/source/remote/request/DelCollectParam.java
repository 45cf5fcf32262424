/*
 * Holds four boxed ids, for member, service centre, goods and service station, as request
 * parameters. Any id left unset stays null, and toString prints all four in field order.
 */
package com.wellavik.yiqilai.data.source.remote.request;

public class DelCollectParam {
    private Long mallId;            //会员编号
    private Long centerId;          //服务中心编号
    private Long goodsId;           //商品编号
    private Long stationId;         //服务站编号

    public Long getMallId() {
        return mallId;
    }

    public void setMallId(Long mallId) {
        this.mallId = mallId;
    }

    public Long getCenterId() {
        return centerId;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    @Override
    public String toString() {
        // Prints the ids in declaration order, with an unset one shown as null, e.g.
        // DelCollectParam{mallId=1, centerId=null, goodsId=2, stationId=null}.
        return "DelCollectParam{" +
                "mallId=" + mallId +
                ", centerId=" + centerId +
                ", goodsId=" + goodsId +
                ", stationId=" + stationId +
                '}';
    }
}
