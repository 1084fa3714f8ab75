/*
 * Converts the companies array into Company entities in response order, delegating each element to
 * CompanyDto; a missing array gives an empty list.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Company
import com.squareup.moshi.Json

class CompaniesDto {
    @Json(name = "companies")
    var companyDtoList: List<CompanyDto>? = null

    fun getCompanyList(): List<Company> {
        val entityList = mutableListOf<Company>()
        companyDtoList?.forEach { dto ->
            entityList.add(dto.getCompany())
        }
        return entityList
    }
}
