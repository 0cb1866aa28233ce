/*
 * Serializable region record holding province, city and district codes and names plus a street. It
 * also inherits the success flag and error list of BaseEntity.
 */
package com.solreren.familyservice.entity.bean;

public class CityEntity extends BaseEntity{

	/**
	 * This class has its own fixed version id, separate from the parent's.
	 */
	private static final long serialVersionUID = -6064373102408586531L;
	public String regionId;
	public String provinceCode;
	public String cityCode;
	public String districtCode;
	public String province;
	public String city;
	public String district;
	public String street;
	@Override
	public String toString() {
		return "CityEntity [regionId=" + regionId + ", provinceCode="
				+ provinceCode + ", cityCode=" + cityCode + ", districtCode="
				+ districtCode + ", province=" + province + ", city=" + city
				+ ", district=" + district + "]";
	}
	
	

}
