/*
 * Declares the link resolvers. None adds behaviour, so each scans pages exactly as LinkResolver
 * does and differs only by name, which selects its pattern from config and labels its streams. The
 * kinded ones build their name from kind, so a FreeResolverB with kind 2 is named FreeResolverB2
 * and reads that pattern.
 */
package com.domain.usecases.stream.resolver.free

import com.domain.nativelib.NativeLib
import com.domain.usecases.stream.resolver.LinkResolver

/**
 * Because the name is fixed, every instance shares one pattern. Renaming the string changes which
 * pattern it reads and the name its streams carry.
 */
class FreeResolverA(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverA")

/** One resolver per kind; the kind is part of its name, so each has its own pattern. */
class FreeResolverB(nativeLib: NativeLib, val kind: Int) : LinkResolver(nativeLib, "FreeResolverB$kind")

class FreeResolverC(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverC")

/** One resolver per kind; the kind is part of its name, so each has its own pattern. */
class FreeResolverD(nativeLib: NativeLib, val kind: Int) : LinkResolver(nativeLib, "FreeResolverD$kind")

class FreeResolverE(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverE")

class FreeResolverF(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverF")

/** One resolver per kind; the kind is part of its name, so each has its own pattern. */
class FreeResolverG(nativeLib: NativeLib, val kind: Int) : LinkResolver(nativeLib, "FreeResolverG$kind")

class FreeResolverH(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverH")

class FreeResolverI(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverI")

class FreeResolverK(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverK")

class FreeResolverL(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverL")

class FreeResolverN(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverN")

/** One resolver per kind; the kind is part of its name, so each has its own pattern. */
class FreeResolverO(nativeLib: NativeLib, val kind: Int) : LinkResolver(nativeLib, "FreeResolverO$kind")

class FreeResolverP(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverP")

class FreeResolverQ(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverQ")

class FreeResolverR(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverR")

class FreeResolverS(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverS")

class FreeResolverT(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverT")

class FreeResolverU(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverU")

class FreeResolverV(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverV")

class FreeResolverW(nativeLib: NativeLib) : LinkResolver(nativeLib, "FreeResolverW")
