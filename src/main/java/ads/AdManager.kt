package ads

import android.app.Application

/** The application's ad manager, made on first use for the application it serves. */
class AdManager(val application: Application)
