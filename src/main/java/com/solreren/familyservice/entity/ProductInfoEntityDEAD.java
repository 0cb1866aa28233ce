/*
 * Holds one product as nested plain data. The entity wraps an OutDTOBean, which wraps a
 * ProductInfoBean holding id, image, intro, name and memo strings plus a list of
 * ProducterSpecificationInfoListBean entries. Each accessor only reads or writes its field, so a
 * caller walks getOutDTO, getProductInfo and getProducterSpecificationInfoList, checking for null
 * at each step. The class is marked @Deprecated, so compilers warn wherever it is used. The
 * specification bean has the same eleven string fields as the inner bean of
 * ProducterSpecificationInfoEntity, but the two are distinct types and cannot be assigned to each
 * other.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品信息
 */
@Deprecated
public class ProductInfoEntityDEAD extends BaseEntity {

	/**
	 * Null until setOutDTO runs. The outer class does not implement Serializable itself, so
	 * whether it serializes depends on BaseEntity.
	 */
	private OutDTOBean outDTO;

	public OutDTOBean getOutDTO() {
		return outDTO;
	}

	public void setOutDTO(OutDTOBean outDTO) {
		this.outDTO = outDTO;
	}

	/**
	 * Implements Serializable, as does each nested type below, because a static nested class does
	 * not pick up its enclosing class's interfaces. Java serialization of this bean also requires
	 * productInfo's type to be serializable.
	 */
	public static class OutDTOBean implements Serializable{
		private ProductInfoBean productInfo;

		public ProductInfoBean getProductInfo() {
			return productInfo;
		}

		public void setProductInfo(ProductInfoBean productInfo) {
			this.productInfo = productInfo;
		}

		/**
		 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
		 * removing a field changes it and stops previously serialized instances from being read
		 * back.
		 */
		public static class ProductInfoBean implements Serializable{
			private String productId;
			private String productImage;
			private String productIntro;
			private String productName;
			private String producterMemo;
			/**
			 * Independent of producterMemo: setting one string never updates the other.
			 */
			private String producterMemourl;
			/**
			 * Null until set. For the enclosing bean to serialize, the stored list and its
			 * elements must be serializable too.
			 */
			private List<ProducterSpecificationInfoListBean> producterSpecificationInfoList;

			public String getProductId() {
				return productId;
			}

			public void setProductId(String productId) {
				this.productId = productId;
			}

			public String getProductImage() {
				return productImage;
			}

			public void setProductImage(String productImage) {
				this.productImage = productImage;
			}

			public String getProductIntro() {
				return productIntro;
			}

			public void setProductIntro(String productIntro) {
				this.productIntro = productIntro;
			}

			public String getProductName() {
				return productName;
			}

			public void setProductName(String productName) {
				this.productName = productName;
			}

			public String getProducterMemo() {
				return producterMemo;
			}

			public void setProducterMemo(String producterMemo) {
				this.producterMemo = producterMemo;
			}

			public String getProducterMemourl() {
				return producterMemourl;
			}

			public void setProducterMemourl(String producterMemourl) {
				this.producterMemourl = producterMemourl;
			}

			/**
			 * Returns the stored list itself, so a caller's edits change this bean's contents.
			 */
			public List<ProducterSpecificationInfoListBean> getProducterSpecificationInfoList() {
				return producterSpecificationInfoList;
			}

			public void setProducterSpecificationInfoList(List<ProducterSpecificationInfoListBean> producterSpecificationInfoList) {
				this.producterSpecificationInfoList = producterSpecificationInfoList;
			}

			/**
			 * Every field is a String, including the two ending in sum, so any arithmetic on them
			 * needs parsing by the caller, with null handled there.
			 */
			public static class ProducterSpecificationInfoListBean implements Serializable{
				private String measurement;
				private String productSpecificationId;
				private String producter;
				private String producterCharacter;
				private String producterField;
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
}
