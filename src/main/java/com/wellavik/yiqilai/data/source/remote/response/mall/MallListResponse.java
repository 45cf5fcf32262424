/*
 * Models a paged list of mall entries: MallListResponse holds one MallList, and that MallList
 * holds the paging counters, a Pageindex pair and a list of Records, one per mall. All four types
 * are plain holders whose accessors read or write a single field with no checks. Each toString
 * joins its own fields and embeds the inner objects' toString output, so logging a response prints
 * the whole tree, with null parts shown as "null".
 */
package com.wellavik.yiqilai.data.source.remote.response.mall;

import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class MallListResponse extends Status{

	/**
	 * This stays null until setMallList is called, and toString then prints mallList=null.
	 */
	private MallList mallList;

	public void setMallList(MallList mallList) {
		this.mallList = mallList;
	}

	public MallList getMallList() {
		return mallList;
	}

	@Override
	public String toString() {
		return
				"MallListResponse{" +
						"mallList=" + mallList +
						"}";
	}

	/**
	 * MallList is not static, so each instance is tied to an enclosing MallListResponse and keeps
	 * a reference to it. Outside this class it can only be built as outer.new MallList().
	 */
	public class MallList {

		private List<Records> records;

		private Pageindex pageindex;

		/**
		 * These int counters default to 0 when unset, so a real 0 cannot be told apart from a
		 * missing value.
		 */
		private int pageCount;

		private int pageSize;

		private int pageNow;

		private int rowCount;

		private int startPage;

		private int pagecode;

		private int firstResult;

		public void setRecords(List<Records> records) {
			this.records = records;
		}

		public List<Records> getRecords() {
			return records;
		}

		public void setPageindex(Pageindex pageindex) {
			this.pageindex = pageindex;
		}

		public Pageindex getPageindex() {
			return pageindex;
		}

		public void setPageCount(int pageCount) {
			this.pageCount = pageCount;
		}

		public int getPageCount() {
			return pageCount;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public int getPageSize() {
			return pageSize;
		}

		public void setPageNow(int pageNow) {
			this.pageNow = pageNow;
		}

		public int getPageNow() {
			return pageNow;
		}

		public void setRowCount(int rowCount) {
			this.rowCount = rowCount;
		}

		public int getRowCount() {
			return rowCount;
		}

		public void setStartPage(int startPage) {
			this.startPage = startPage;
		}

		public int getStartPage() {
			return startPage;
		}

		public void setPagecode(int pagecode) {
			this.pagecode = pagecode;
		}

		public int getPagecode() {
			return pagecode;
		}

		public void setFirstResult(int firstResult) {
			this.firstResult = firstResult;
		}

		public int getFirstResult() {
			return firstResult;
		}

		/**
		 * The records field goes through List.toString, which calls Records.toString on each
		 * element, and pageindex goes through Pageindex.toString.
		 */
		@Override
		public String toString() {
			return
					"MallList{" +
							"records=" + records +
							", pageindex=" + pageindex +
							", pageCount=" + pageCount +
							", pageSize=" + pageSize +
							", pageNow=" + pageNow +
							", rowCount=" + rowCount +
							", startPage=" + startPage +
							", pagecode=" + pagecode +
							", firstResult=" + firstResult +
							"}";
		}
	}

	/**
	 * Records is static, unlike MallList, so it needs no outer MallListResponse instance.
	 */
	public static class Records {

		private String industryName;

		private int mallType;

		private String mallImage;

		/**
		 * The id fields are boxed Long and stay null when unset, while the int fields fall back to
		 * 0.
		 */
		private Long mallVlinkId;

		private Long mallId;

		private String mallImageDesc;

		private String mallIntro;

		private int settledType;

		private String mallLogo;

		private String mallNo;

		private Long centerId;

		private Long industryId;

		private String mallLink;

		private String mallName;

		/**
		 * This field is a primitive, so it is false when unset. The
		 * isMallCollected/setMallCollected accessor pair names the JavaBeans property
		 * mallCollected, not isMallCollected.
		 */
		private boolean isMallCollected;

		public void setIndustryName(String industryName) {
			this.industryName = industryName;
		}

		public String getIndustryName() {
			return industryName;
		}

		public void setMallType(int mallType) {
			this.mallType = mallType;
		}

		public int getMallType() {
			return mallType;
		}

		public void setMallImage(String mallImage) {
			this.mallImage = mallImage;
		}

		public String getMallImage() {
			return mallImage;
		}

		public void setMallVlinkId(Long mallVlinkId) {
			this.mallVlinkId = mallVlinkId;
		}

		public Long getMallVlinkId() {
			return mallVlinkId;
		}

		public void setMallId(Long mallId) {
			this.mallId = mallId;
		}

		public Long getMallId() {
			return mallId;
		}

		public void setMallImageDesc(String mallImageDesc) {
			this.mallImageDesc = mallImageDesc;
		}

		public String getMallImageDesc() {
			return mallImageDesc;
		}

		public void setMallIntro(String mallIntro) {
			this.mallIntro = mallIntro;
		}

		public String getMallIntro() {
			return mallIntro;
		}

		public void setSettledType(int settledType) {
			this.settledType = settledType;
		}

		public int getSettledType() {
			return settledType;
		}

		public void setMallLogo(String mallLogo) {
			this.mallLogo = mallLogo;
		}

		public String getMallLogo() {
			return mallLogo;
		}

		public void setMallNo(String mallNo) {
			this.mallNo = mallNo;
		}

		public String getMallNo() {
			return mallNo;
		}

		public void setCenterId(Long centerId) {
			this.centerId = centerId;
		}

		public Long getCenterId() {
			return centerId;
		}

		public void setIndustryId(Long industryId) {
			this.industryId = industryId;
		}

		public Long getIndustryId() {
			return industryId;
		}

		public void setMallLink(String mallLink) {
			this.mallLink = mallLink;
		}

		public String getMallLink() {
			return mallLink;
		}

		public void setMallName(String mallName) {
			this.mallName = mallName;
		}

		public String getMallName() {
			return mallName;
		}

		public boolean isMallCollected() {
			return isMallCollected;
		}

		public void setMallCollected(boolean mallCollected) {
			this.isMallCollected = mallCollected;
		}

		/**
		 * String fields are wrapped in single quotes and numbers and booleans are not, so a null
		 * String prints as 'null' with the quotes.
		 */
		@Override
		public String toString() {
			return
					"Records{" +
							"industryName='" + industryName + '\'' +
							", mallType=" + mallType +
							", mallImage='" + mallImage + '\'' +
							", mallVlinkId=" + mallVlinkId +
							", mallId=" + mallId +
							", mallImageDesc='" + mallImageDesc + '\'' +
							", mallIntro='" + mallIntro + '\'' +
							", settledType=" + settledType +
							", mallLogo='" + mallLogo + '\'' +
							", mallNo='" + mallNo + '\'' +
							", centerId=" + centerId +
							", industryId=" + industryId +
							", mallLink='" + mallLink + '\'' +
							", mallName='" + mallName + '\'' +
							", isMallCollected=" + isMallCollected +
							"}";
		}
	}

	/**
	 * Pageindex is a static holder for two int index values, both 0 by default, and no check ties
	 * startindex to endindex.
	 */
	public static class Pageindex {

		private int startindex;

		private int endindex;

		public void setStartindex(int startindex) {
			this.startindex = startindex;
		}

		public int getStartindex() {
			return startindex;
		}

		public void setEndindex(int endindex) {
			this.endindex = endindex;
		}

		public int getEndindex() {
			return endindex;
		}

		@Override
		public String toString() {
			return
					"Pageindex{" +
							"startindex=" + startindex +
							", endindex=" + endindex +
							"}";
		}
	}
}
