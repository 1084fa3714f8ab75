/*
 * Base for ActionHandler trackers that keeps the Application for their SDK calls.
 */
package analytics2

import android.app.Application

abstract class TrackerBase(val application: Application) : ActionHandler {
}
