/*
 * Shows one account's balance in a form row: a title from the account type, the user name, and the
 * balance with a unit label from the payment method, plus a required asterisk and a disclosure
 * icon. Each property setter writes straight into the inflated binding. Init seeds the properties
 * from two styled-attribute sets, AccountBalanceView and CommonFormView, and updateValue reassigns
 * them at runtime. Taps reach the callback only through the binding's contentView.
 */
package vn.pelrevex.feature.share.views.business.accountBalance

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import vn.pelrevex.common.R
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod
import vn.pelrevex.feature.share.databinding.ViewAccountBalanceBinding
import vn.pelrevex.feature.share.form.CommonFormView

@SuppressLint("ViewConstructor")
class AccountBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CommonFormView(context, attrs, defStyleAttr) {
    /**
     * Inflated at the start of init, before any setter call; the property initializers below set
     * backing fields directly and never touch this binding.
     */
    lateinit var binding: ViewAccountBalanceBinding
    var accountType: AccountType = AccountType.Source
        set(value) {
            field = value
            when (value) {
                AccountType.Source -> binding.accountTitle.setText(
                    context.getString(R.string.business_source_account)
                )

                AccountType.Target -> binding.accountTitle.setText(
                    context.getString(R.string.form_field_target_account)
                )
            }
        }

    var paymentMethod: PaymentMethod = PaymentMethod.Card
        set(value) {
            field = value
            when (value) {
                PaymentMethod.Point -> binding.balanceUnit.setText(
                    context.getString(R.string.business_point_option)
                )

                PaymentMethod.Card -> binding.balanceUnit.setText(
                    context.getString(R.string.business_card_option)
                )
            }
        }

    var userName: String = ""
        set(value) {
            field = value
            binding.userName.setText(value)
        }

    /**
     * A negative value means no balance. For -1, false goes to the binding's isHasValue variable
     * and the old text is left as it is. For 0 or more, the flag is set and the digits are shown,
     * so 1500 becomes "1500".
     */
    var balanceValue: Int = -1
        set(value) {
            field = value
            if (value < 0) {
                binding.setIsHasValue(false)
            } else {
                binding.setIsHasValue(true)
                binding.balanceValue.setText(value.toString())
            }
        }

    var isHideSelector: Boolean = false
        set(value) {
            field = value
            // INVISIBLE rather than GONE, so the icon keeps its space in the layout.
            binding.disclosureIcon.visibility = if (value) INVISIBLE else VISIBLE
        }

    var isRequired: Boolean = true
        set(value) {
            field = value
            binding.asterisk.visibility = if (value) VISIBLE else INVISIBLE
        }

    /**
     * value is the integer that the accountType XML attribute uses, and init matches the attribute
     * against these entries.
     */
    enum class AccountType(val value: Int) {
        Source(0), Target(1)
    }

    init {
        binding = ViewAccountBalanceBinding.inflate(LayoutInflater.from(context), this, true)


        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AccountBalanceView,
            0,
            0,
        )

        try {
            val accountTypeValue = a.getInt(R.styleable.AccountBalanceView_accountType, 0)
            val paymentMethodValue = a.getInt(R.styleable.AccountBalanceView_paymentMethod, 0)

            val intType = accountTypeValue
            val intPayment = paymentMethodValue
            // An unknown number such as 5 matches no entry and falls back to Source; an absent
            // attribute reads 0, which is also Source.
            val type = AccountType.entries.firstOrNull { it.value == intType }
            type?.let {
                accountType = type
            } ?: kotlin.run {
                accountType = AccountType.Source
            }

            // An absent paymentMethod attribute reads 0 and gives Point, although the field itself
            // defaults to Card; any number other than 0 or 1 gives Card.
            when (intPayment) {
                0 -> PaymentMethod.Point
                1 -> PaymentMethod.Card
                else -> {
                    PaymentMethod.Card
                }
            }.let {
                paymentMethod = it
            }

            // Defaults to true here, while the field and updateValue both default to false.
            isHideSelector =
                a.getBoolean(R.styleable.AccountBalanceView_isHideSelector, true)
        } finally {
            a.recycle()
        }

        val a2 = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CommonFormView,//if need another view add new styleable to R.styleable
            0,//defStyleAttr
            0,//defStyle
        )
        try {
            isRequired = a2.getBoolean(R.styleable.CommonFormView_isRequired, true)
        } finally {
            a2.recycle()
        }
    }

    fun updateValue(
        accountType: AccountType? = null,
        user: User,
        paymentMethod: PaymentMethod? = null,
        balanceValue: Int,
        isRequire: Boolean = true,
        isHideSelector: Boolean = false,
    ) {
        // A null accountType or paymentMethod keeps the current value, but every call overwrites
        // isRequired and isHideSelector, with true and false when omitted, replacing what XML set;
        // a null username shows "-".
        accountType?.let { this.accountType = it }
        this.userName = user.username ?: "-"
        paymentMethod?.let { this.paymentMethod = it }
        this.balanceValue = balanceValue
        this.isRequired = isRequire
        this.isHideSelector = isHideSelector
    }

    fun setOnClickListener(callback: () -> Unit) {
        binding.contentView.setOnClickListener {
            callback()
        }
    }
}
