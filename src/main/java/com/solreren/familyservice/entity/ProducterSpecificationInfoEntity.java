/*
 * Holds one product specification as nested plain data. The entity wraps an OutDTOBean whose
 * single field, producterSpecificationInfoDTO, carries eleven strings such as measurement,
 * supplierId, memo, image URL and two sum values. Accessors only read or write their field, so a
 * caller goes getOutDTO then getProducterSpecificationInfoDTO, checking for null at each step.
 * Both nested beans implement Serializable; the outer class relies on whatever BaseEntity
 * declares.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

public class ProducterSpecificationInfoEntity extends BaseEntity {

	private OutDTOBean outDTO;

	public OutDTOBean getOutDTO() {
		return outDTO;
	}

	public void setOutDTO(OutDTOBean outDTO) {
		this.outDTO = outDTO;
	}

	/**
	 * Implements Serializable. Since producterSpecificationInfoDTO is its only field, that field's
	 * type must also be serializable, which ProducterSpecificationInfoDTOBean is.
	 */
	public static class OutDTOBean implements Serializable{

		private ProducterSpecificationInfoDTOBean producterSpecificationInfoDTO;

		public ProducterSpecificationInfoDTOBean getProducterSpecificationInfoDTO() {
			return producterSpecificationInfoDTO;
		}

		public void setProducterSpecificationInfoDTO(ProducterSpecificationInfoDTOBean producterSpecificationInfoDTO) {
			this.producterSpecificationInfoDTO = producterSpecificationInfoDTO;
		}

		/**
		 * No serialVersionUID is declared, so Java derives one from the class structure, and
		 * changing any field alters it.
		 */
		public static class ProducterSpecificationInfoDTOBean implements Serializable {
			private String measurement;
			/**
			 * The identifier is a String, so comparisons must use equals, not ==.
			 */
			private String productSpecificationId;
			private String producter;
			private String producterCharacter;
			private String producterField;
			/**
			 * Sums are stored as String, so no rounding or number format is imposed here. Callers
			 * parse them, for example with new BigDecimal, and must handle null.
			 */
			private String specificationFavorablesum;
			private String specificationImgurl;
			private String specificationMemo;
			private String specificationPlansum;
			private String specificationShortName;
			private String supplierId;


			public String getMeasurement() {
				return measurement;
			}

			public void setMeasurement(String measurement) {
				this.measurement = measurement;
			}

			public String getProductSpecificationId() {
				return productSpecificationId;
			}

			public void setProductSpecificationId(String productSpecificationId) {
				this.productSpecificationId = productSpecificationId;
			}

			public String getProducter() {
				return producter;
			}

			public void setProducter(String producter) {
				this.producter = producter;
			}

			public String getProducterCharacter() {
				return producterCharacter;
			}

			public void setProducterCharacter(String producterCharacter) {
				this.producterCharacter = producterCharacter;
			}

			public String getProducterField() {
				return producterField;
			}

			public void setProducterField(String producterField) {
				this.producterField = producterField;
			}

			public String getSpecificationFavorablesum() {
				return specificationFavorablesum;
			}

			public void setSpecificationFavorablesum(String specificationFavorablesum) {
				this.specificationFavorablesum = specificationFavorablesum;
			}

			public String getSpecificationImgurl() {
				return specificationImgurl;
			}

			public void setSpecificationImgurl(String specificationImgurl) {
				this.specificationImgurl = specificationImgurl;
			}

			public String getSpecificationMemo() {
				return specificationMemo;
			}

			public void setSpecificationMemo(String specificationMemo) {
				this.specificationMemo = specificationMemo;
			}

			public String getSpecificationPlansum() {
				return specificationPlansum;
			}

			public void setSpecificationPlansum(String specificationPlansum) {
				this.specificationPlansum = specificationPlansum;
			}

			public String getSpecificationShortName() {
				return specificationShortName;
			}

			public void setSpecificationShortName(String specificationShortName) {
				this.specificationShortName = specificationShortName;
			}

			public String getSupplierId() {
				return supplierId;
			}

			public void setSupplierId(String supplierId) {
				this.supplierId = supplierId;
			}
		}
	}
}
