package app.ui

import android.net.Uri
import app.attachment.PendingAttachment
import app.network.NetworkConfig
import app.ui.chat.AppInstance
import app.ui.chat.RequestHeaders
import app.ui.chat.StringKeys
import kotlin.jvm.functions.Function1

/**
 * Each caseIndex selects one fixed behaviour for invoke. The expected argument type differs per
 * case, and an argument of the wrong type fails its cast with ClassCastException.
 */
class ConfigBlock(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Integer division truncates toward zero, so 400 gives 133 and 2 gives 0.
                return (argument as Int) / 3
            }
            1 -> {
                return (argument as Int) / 3
            }
            2 -> {
                return (argument as Int) / 3
            }
            3 -> {
                // This case halves instead of taking a third, so 400 gives 200.
                return (argument as Int) / 2
            }
            4 -> {
                val scope = argument as X.q_2
                val spring = Y.f_2.m(400, 0, Y5.a_2.a, 2)
                // ConfigBlock(9) divides an Int by 3, so a value of 300 passed through it becomes
                // 100.
                val scaleAnim = scope.f(2, spring, ConfigBlock(9))
                val withScale = scaleAnim.a(X.M_2.c(TransitionDefaults.fadeSpec, 2))
                val fadeSpec = Y.f_2.m(400, 0, Y5.a_2.a, 2)
                val fade = withScale.a(X.M_2.e(0.8f, Y0.U_2.b, fadeSpec))
                return fade
            }
            5 -> {
                val anim = argument as X.q_2
                val tween = Y.f_2.m(600, 0, Y5.a_2.a, 2)
                // ConfigBlock(10) returns its Int unchanged, so the value is used as is, unlike
                // the thirds used in cases 4 and 7.
                val alpha = anim.f(0, tween, ConfigBlock(10))
                val withScale = alpha.a(X.M_2.c(TransitionDefaults.fadeSpec, 2))
                return withScale
            }
            6 -> {
                val anim = argument as X.q_2
                val tween = Y.f_2.m(600, 0, Y5.a_2.a, 2)
                val alpha = anim.g(1, tween, ConfigBlock(10))
                val withScale = alpha.a(X.M_2.d(TransitionDefaults.fadeSpec, 2))
                return withScale
            }
            7 -> {
                val anim = argument as X.q_2
                val tween = Y.f_2.m(400, 0, Y5.a_2.a, 2)
                // ConfigBlock(8) also takes a third of its Int argument.
                val alpha = anim.f(2, tween, ConfigBlock(8))
                val withScale = alpha.a(X.M_2.c(TransitionDefaults.fadeSpec, 2))
                return withScale
            }
            8 -> {
                return (argument as Int) / 3
            }
            9 -> {
                return (argument as Int) / 3
            }
            10 -> {
                val integer = argument as Int
                integer.toInt()
                // This returns the original argument, and the cast only enforces that it is an
                // Int.
                return argument
            }
            11 -> {
                val uri = argument as Uri
                return Unit
            }
            12 -> {
                val attachment = argument as PendingAttachment
                return Unit
            }
            13 -> {
                argument as String
                return Unit
            }
            14 -> {
                argument as String
                return Unit
            }
            15 -> {
                val tornago = argument as f.a_2
                return Unit
            }
            16 -> {
                val jsonBuilder = argument as yb.i_2
                jsonBuilder.a = true
                jsonBuilder.d = true
                jsonBuilder.i = true
                jsonBuilder.j = true
                return Unit
            }
            17 -> {
                // This takes a quarter of the input, so 2.0f gives 0.5f.
                return (argument as Float) * 0.25f
            }
            18 -> {
                val entry = argument as Map.Entry<*, *>
                val key = entry.key as Qa.h_2
                val value = entry.value
                val tornado = Qa.s_2(key.a, value)
                return tornado
            }
            19 -> {
                val entry = argument as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value
                // Keys go through StringKeys.caseInsensitive before being wrapped, and a
                // non-String key fails the cast.
                val tornado = Qa.s_2(StringKeys.caseInsensitive(key), value)
                return tornado
            }
            20 -> {
                val urlName = argument as Qa.h_2
                return urlName.a
            }
            21 -> {
                val paramMap = argument as String
                val urlString = StringKeys.caseInsensitive(paramMap)
                return urlString
            }
            22 -> {
                val jsonBuilder = argument as yb.i_2
                jsonBuilder.c = true
                jsonBuilder.b = false
                return Unit
            }
            23 -> {
                val cborBuilder = argument as tb.e_2
                cborBuilder.a = true
                return Unit
            }
            24 -> {
                // Installs the client plugins, the engine setup and the default request
                val fConfig = argument as ra.f_2
                val sid = xa.i_2.b
                fConfig.a(sid, r5.P_2(3))
                val negotiationPlugin = za.h_2.d
                val transformer = ConfigBlock(25)
                // ConfigBlock(25) configures this plugin. Blocks 26 and 27 below do the same for
                // the next two plugins.
                fConfig.a(negotiationPlugin, transformer)
                val extraPlugin = Da.k.c
                fConfig.a(extraPlugin, r5.P_2(3))
                val retryPlugin = xa.Z_2.c
                val httpCfg = ConfigBlock(26)
                fConfig.a(retryPlugin, httpCfg)
                val loggingPlugin = Aa.D_2.c
                val logCfg = ConfigBlock(27)
                fConfig.a(loggingPlugin, logCfg)
                val ttl = e7.a_2.ONE_DAY
                val ctx = AppInstance.get()
                val cache = E9.a_2(16)
                val interceptorCtx = AppInstance.get()
                val headerArr = arrayOf("x-session-token")
                val resBlock = Jb.a_2(1)
                val hMap = A0.V0_2(resBlock, 15)
                val old = fConfig.d
                // The previous value of fConfig.d is passed into the new value rather than
                // dropped, so its content stays part of it.
                val merged = ra.e_2(1, old, hMap)
                fConfig.d = merged
                val fnBlock = ConfigBlock(28)
                val fmt = xa.j.a
                // This is the second install call for sid, this time with a block wrapping
                // ConfigBlock(28), which sets the base address and User-Agent.
                fConfig.a(sid, p6.d_2(fnBlock, 12))
                return Unit
            }
            25 -> {
                val hPlugin = argument as za.b_2
                val json = NetworkConfig.json
                val sr = Pa.c_2.a
                val ext = Ja.d_2.a
                val converter = Oa.j(json)
                val k = Aa.m_2(25)
                val f = ext.p(ext)
                var filt: Ja.h_2 = za.j.a
                // When ext.p(ext) is false, a filter built from ext replaces the default za.j.a.
                if (!f) {
                    filt = y2.g_2(ext)
                }
                // The converter is configured by k before it is wrapped and appended to hPlugin.b.
                k.invoke(converter)
                val conv = za.a_2(converter, ext, filt)
                hPlugin.b.add(conv)
                return Unit
            }
            26 -> {
                val cfg = argument as xa.U_2
                val bArg = app.profile.B_2(18)
                cfg.f = 5
                cfg.a = bArg
                // cfg.f is set to 5 before xa.U_2.b is called with the same 5.
                xa.U_2.b(cfg, 5)
                val nArg = RetryConfigBlock(18)
                cfg.e = nArg
                xa.U_2.a(cfg)
                return Unit
            }
            27 -> {
                val kCfg = argument as Aa.k
                val m = Aa.e_2.INFO
                kCfg.d = m
                return Unit
            }
            28 -> {
                val hReq = argument as xa.h_2
                val u = hReq.b
                // The User-Agent value is derived from the "Ktor" label by
                // NetworkConfig.userAgent.
                val s = NetworkConfig.userAgent("Ktor")
                Ja.I_2.b(u, "https://chat-server.example/api")
                RequestHeaders.header(hReq, "User-Agent", s)
                return Unit
            }
        }
        // Any other index turns a code point into a string
        val argLong = argument as Long
        val result = StringBuilder()
        // toInt keeps only the low 32 bits of the Long. Character.toChars then throws
        // IllegalArgumentException for a negative code point or one above 0x10FFFF. For example,
        // 65 gives "A", and 0x1F600 gives a two-char surrogate pair.
        val arr = Character.toChars(argLong.toInt())
        result.append(arr)
        val s = result.toString()
        return s
    }
}
