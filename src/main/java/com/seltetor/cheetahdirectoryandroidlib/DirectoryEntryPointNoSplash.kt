/*
 * Declares a second activity class with all behaviour inherited from DirectoryEntryPoint.
 */
package com.seltetor.cheetahdirectoryandroidlib

class DirectoryEntryPointNoSplash: DirectoryEntryPoint()
