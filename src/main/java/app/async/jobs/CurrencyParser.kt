package app.async.jobs

import currency.CurrencyType

// 통화 코드를 CurrencyType으로 바꾼다. 알 수 없는 코드는 USD
object CurrencyParser : (String) -> CurrencyType {
    override fun invoke(str: String): CurrencyType {
        // Matching is exact and case-sensitive, so "usd" or " USD" also become USD.
        return when(str){
            "USD" -> CurrencyType.USD
            "KRW" -> CurrencyType.KRW
            "JPY" -> CurrencyType.JPY
            "CNY" -> CurrencyType.CNY
            else -> CurrencyType.USD
        }
    }
}
