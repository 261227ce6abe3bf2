/*
 * Renders one premium subscription offer as a card. The constructor inflates a data-bound layout
 * into the view, and setData then fills it from a SubCoinsPayment. setData picks one of two color
 * themes by index parity and sends a tracking event built from the payment's JSON fields plus
 * caller context. It then fills the coin total, the coin, bonus and extra-month lines, the price
 * with its unit, and an optional description badge. The binding field is the only state the two
 * methods share, and setData relies on inflateLayout having already run, which the init block
 * guarantees.
 */
package com.cynonor.goodfm.view.recharge

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.ItemPremiumCardBinding
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.model.SubCoinsPayment
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.SpannableStringUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils

//会员卡
class PremiumCardView @JvmOverloads constructor(
    mContext: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(mContext, attributeSet, defStyle) {
    private val context: Context = mContext
    /**
     * Set by inflateLayout. setData reaches every child only through safe calls, so a null binding
     * leaves the card blank, although the tracking event is still sent.
     */
    var binding: ItemPremiumCardBinding? = null

    init {
        inflateLayout()
    }

    fun inflateLayout() {
        binding = DataBindingUtil.inflate<ItemPremiumCardBinding>(
            LayoutInflater.from(context),
            R.layout.item_premium_card, this, true
        )
        var layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // During construction the view has no parent yet, so rootView resolves to this card
        // itself, and the card is asked to fill its parent in both directions.
        rootView.layoutParams = layoutParams
    }

    fun setData(
        payment: SubCoinsPayment? = null,
        source: String? = "",
        bid: String? = "",
        cid: Long = 0,
        index: Int
    ) {
       // A null payment returns before anything is touched, so the previous theme and text stay on
       // screen.
       if(payment==null) return
        // Even indexes (0, 2, 4) get the first background, bar and text color. Odd indexes get the
        // "2" variants. A negative odd index such as -1 gives -1 % 2 == -1, so it also takes the
        // odd theme.
        if (index % 2 == 0) {
            binding?.premiumCardRoot?.setBackgroundResource(R.drawable.ic_premium_card_bg)
            binding?.premiumCardMark?.setBackgroundResource(R.drawable.shape_premium_bonus_plus_bg)
            binding?.ivRightBar?.setImageResource(R.drawable.ic_premium_light_bar)
            binding?.premiumCardValue?.setTextColor(resources.getColor(R.color.color_100_520608, null))
            binding?.premiumCardCoins?.setTextColor(resources.getColor(R.color.color_100_520608, null))
            binding?.premiumCardBonus?.setTextColor(resources.getColor(R.color.color_100_520608, null))
            binding?.premiumCardExtra?.setTextColor(resources.getColor(R.color.color_100_520608, null))

        } else {
            binding?.premiumCardRoot?.setBackgroundResource(R.drawable.ic_premium_card_bg2)
            binding?.premiumCardMark?.setBackgroundResource(R.drawable.shape_premium_bonus_plus_bg2)
            binding?.ivRightBar?.setImageResource(R.drawable.ic_premium_light_bar2)
            binding?.premiumCardValue?.setTextColor(resources.getColor(R.color.color_100_64330B, null))
            binding?.premiumCardCoins?.setTextColor(resources.getColor(R.color.color_100_64330B, null))
            binding?.premiumCardBonus?.setTextColor(resources.getColor(R.color.color_100_64330B, null))
            binding?.premiumCardExtra?.setTextColor(resources.getColor(R.color.color_100_64330B, null))
        }

        // These !! reads throw if coins, bonus, bonusOfSign, months or money is null. The throw
        // happens after the theme has already been applied.
        var coins: Int = payment.coins!!
        var bonus: Int = payment.bonus!!
        var bonusOfSign: Int = payment.bonusOfSign!!
        var months: Int = payment.months!!
        var money: String = payment.money!!
        var dailyPriceDisplay: String = payment.dailyPriceDisplay ?: ""
        // Example: coins 100, bonus 20 and bonusOfSign 30 give coinsSum 120 and coinsAndSign 150.
        var coinsSum: Int = payment.coins!! + payment.bonus!!
        var coinsAndSign: Int = coinsSum + payment.bonusOfSign!!

        // The payment is round-tripped through JSON into a mutable map. Its id is dropped and
        // caller context is added. bid!! and source!! throw only if a caller passes null
        // explicitly, because their defaults are empty strings.
        var params = JsonUtils.getMap(JsonUtils.toString(payment))
        params.remove("id")
        params["bid"] = bid!!
        params["source"] = source!!
        params["cid"] = cid
        params["level"] = SpData.getMemberLevel()
        params["money"] = money
        params["dailyPriceDisplay"]=dailyPriceDisplay
        // The unit is DAY exactly when a daily price string is present, matching the price text
        // chosen further down.
        params["priceUnit"]=if(TextUtils.isEmpty(dailyPriceDisplay)) "MONTH" else "DAY"

        params["action"] = "1"
        // The event is sent on every setData call, including rebinds of the same card.
        NRTrackLog.track("dykpzs", params)
        TextViewUtils.setPopSemiBoldStyle(binding?.premiumCardValue)
        // The headline shows the combined total at size 18, followed by its label at size 14. Each
        // detail line appears only when its own amount is positive. Otherwise it becomes INVISIBLE
        // and keeps its space. Example: coins 0, bonus 20 and bonusOfSign 30 show 50, hide the
        // coins line and show the other two lines.
        if (coinsAndSign>0) {
            //coins value
            binding?.premiumCardValue?.setVisibility(VISIBLE)
            binding?.premiumCardValue?.setText(SpannableStringUtils.getBuilder(coinsAndSign.toString())
                .withAbsoluteSize(18)
                .append(" ")
                .append(StringUtil.getStrWithResId(context,R.string.str_premium_value)).withAbsoluteSize(14)
                .build())

            if (coins > 0) {
                //coins hint
                binding?.premiumCardCoins?.setVisibility(VISIBLE)
                binding?.premiumCardCoins?.setText(SpannableStringUtils.getBuilder(
                    StringUtil.getStrWithResId(context, R.string.str_premium_coins_hint)
                )
                    .append(" +")
                    .append(coins.toString()).bold()
                    .append(" ")
                    .append(StringUtil.getStrWithResId(context, R.string.str_premium_coins))
                    .build()
                )
            } else {
                binding?.premiumCardCoins?.setVisibility(INVISIBLE)
            }

            if (bonus > 0) {
                //bonus hint
                binding?.premiumCardBonus?.setVisibility(VISIBLE)
                binding?.premiumCardBonus?.setText(SpannableStringUtils.getBuilder(
                    StringUtil.getStrWithResId(context, R.string.str_premium_bonus_hint)
                )
                    .append(" +")
                    .append(bonus.toString()).bold()
                    .append(" ")
                    .append(StringUtil.getStrWithResId(context, R.string.str_premium_bonus))
                    .build()
                )
            } else {
                binding?.premiumCardBonus?.setVisibility(INVISIBLE)
            }

            // For months greater than 1, the count is prefixed to the plural label, e.g. "3 " plus
            // the months string. Otherwise only the singular label is used, with no number.
            if (bonusOfSign > 0) {
                //extra months hint
                var extraMonths = if (months > 1) {
                    months.toString() + " " + StringUtil.getStrWithResId(
                        context,
                        R.string.str_premium_extra_months
                    )
                } else {
                    StringUtil.getStrWithResId(context, R.string.str_premium_extra_month)
                }
                binding?.premiumCardExtra?.setVisibility(VISIBLE)
                binding?.premiumCardExtra?.setText(SpannableStringUtils.getBuilder(
                    StringUtil.getStrWithResId(context, R.string.str_premium_extra_hint)
                )
                    .append(" ")
                    .append(bonusOfSign.toString()).bold()
                    .append(" ")
                    .append(StringUtil.getStrWithResId(context, R.string.str_premium_extra))
                    .append(" ")
                    .append(extraMonths)
                    .build()
                )
            } else {
                binding?.premiumCardExtra?.setVisibility(INVISIBLE)
            }

        } else {
            // All four lines use INVISIBLE rather than GONE, so cards with and without coins keep
            // the same height.
            binding?.premiumCardValue?.setVisibility(INVISIBLE)
            binding?.premiumCardCoins?.setVisibility(INVISIBLE)
            binding?.premiumCardBonus?.setVisibility(INVISIBLE)
            binding?.premiumCardExtra?.setVisibility(INVISIBLE)
        }

        //money  /1Month
        var monthUnit=if(!TextUtils.isEmpty(dailyPriceDisplay)){
           // A non-empty daily price takes precedence over months. Otherwise months 3 yields "/3 "
           // plus the plural label, and months of 1 or less yield the singular label alone.
           StringUtil.getStrWithResId(context,R.string.str_premium_price_day)
        } else if (months > 1) {
            "/" + months + " " + StringUtil.getStrWithResId(
                context,
                R.string.str_premium_price_months
            )
        } else {
            StringUtil.getStrWithResId(
                context,
                R.string.str_premium_price_month
            )
        }

        // The price shown is the daily price when one exists, else the full money string. This
        // keeps it consistent with the unit picked above.
        var dailyDisplay=if(!TextUtils.isEmpty(dailyPriceDisplay)){
            dailyPriceDisplay
        }else{
            money
        }

         TextViewUtils.setTextWithPopMedium(
             binding?.symbol,
             StringUtil.getStrWithResId(R.string.str_premium_price_hint)
         )

        TextViewUtils.setTextWithPopSemiBold(
            binding?.premiumCardPrice,
            dailyDisplay
        )

        TextViewUtils.setTextWithPopMedium(
            binding?.timeUnit,
            monthUnit
        )

        // TextUtils.isEmpty treats null and "" alike. The badge container is then GONE, so unlike
        // the detail lines it takes no space.
        if (!TextUtils.isEmpty(payment.descText)) {
            TextViewUtils.setTextWithPopSemiItalic(binding?.premiumCardMark,payment.descText)
            binding?.rlPremiumCardMark?.setVisibility(VISIBLE)
        } else {
            binding?.rlPremiumCardMark?.setVisibility(GONE)
        }
    }
}
