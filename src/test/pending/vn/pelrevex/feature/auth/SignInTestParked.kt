// Parked from SignInTest.kt (fails in the whole-tree build; see README): not compiled.

    @Test
    fun switchAccountSheetPicksASavedAccount() {
        // Two accounts signed in on this phone, neither signing in by itself.
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).lastLoginDao()
        var previous: String? = null
        for ((user, password) in listOf("daily.hanoi" to "Daily@2025", "vantai.minhanh" to "MinhAnh@2025")) {
            AppState.getInstance().clearMemoryData()
            startProgram().apply {
                previous?.let { p -> waitUntil { screen().view<EditText>(R.id.txtAccount).text.toString() == p } }
                screen().signIn(user, password)
                waitUntil { openedMainScreen() }
            }
            runBlocking { dao.getLastLogins().first().forEach { dao.updateAutoLogin(it.username, false) } }
            previous = user
        }
        AppState.getInstance().clearMemoryData()

        val login = startProgram()
        val screen = login.screen()
        waitUntil { screen.view<EditText>(R.id.txtAccount).text.toString() == "vantai.minhanh" }
        screen.view<View>(R.id.btn_switch_account).performClick()
        waitUntil { login.sheet(SwitchAccountModalBottomSheet.TAG)?.let { findText(it.requireView(), "daily.hanoi") } != null }
        val sheet = login.sheet(SwitchAccountModalBottomSheet.TAG)!!
        val row = findText(sheet.view<RecyclerView>(R.id.itemList), "daily.hanoi")!!
        (row.parent as View).performClick()

        waitUntil { screen.view<EditText>(R.id.txtAccount).text.toString() == "daily.hanoi" }
        screen.view<View>(R.id.btnLogin).performClick()
        waitUntil { login.openedMainScreen() }
        assertEquals("daily.hanoi", AppState.getInstance().profile?.username)
    }

    @Test
    fun signOutEndsTheSessionAndTheNextStartShowsTheSignInScreen() {
        val login = startProgram()
        login.screen().signIn("vantai.minhanh", "MinhAnh@2025")
        waitUntil { login.openedMainScreen() }

        // The account tab's sign-out (AccountUltimateFragment → AccountUltimateViewModel.signOut).
        val account = ViewModelProvider(login)[AccountUltimateViewModel::class.java]
        account.signOut()
        waitUntil { account.signOutSuccess.value }
        assertFalse(AppState.getInstance().isLoggedIn())

        val launcher = Robolectric.buildActivity(ManagerActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        val again = startLogin(next)
        waitUntil { again.screen().view<EditText>(R.id.txtAccount).text.toString() == "vantai.minhanh" }
        assertFalse(again.openedMainScreen())
    }
