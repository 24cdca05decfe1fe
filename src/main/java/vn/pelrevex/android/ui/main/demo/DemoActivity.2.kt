package vn.pelrevex.android.ui.main.demo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod
import vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView

@Composable
fun DemoAndroidViewPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp)
    ) {
        // The factory runs only when the view is first created. With no update block,
        // recomposition never changes the card payment method or zero balance set here.
        AndroidView(
            factory = { context ->
                val accountBalanceView = AccountBalanceView(context).apply {
                    setPaymentMethod(PaymentMethod.Card)
                    setBalanceValue(0)
                }
                accountBalanceView
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(8.dp)
        )
    }
}
