package camera

import androidx.camera.core.Camera

/** The scanner's torch: switches the flash unit of the bound [host] camera. */
class TorchSwitch(val host: Camera)
