package media

import androidx.lifecycle.ViewModel

/** The view model of a media message's text. */
class MediaViewModel : ViewModel()
